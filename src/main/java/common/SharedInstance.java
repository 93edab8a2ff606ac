package common;

public class SharedInstance implements SharedComponent{

    private static SharedInstance instance = null;

    /**
     * Method to get the same shared instance
     * @return the shared instance
     */
    public static SharedInstance getInstance(){
        // Locks on the class so that concurrent first calls still create only one instance.
        synchronized (SharedInstance.class){
            if(instance == null){
                instance = new SharedInstance();
            }
            return instance;
        }
    }

}
