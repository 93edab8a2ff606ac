/*
 * Carries three ints and a string, all set once in the constructor and exposed only through
 * getters; the text is not checked and may be null.
 */
package support;

public class ValueHolder {
    private final int firstInt;
    private final int secondInt;
    private final int thirdInt;
    private final String text;

    public ValueHolder(int first, int second, int third, String text) {
        this.firstInt = first;
        this.secondInt = second;
        this.thirdInt = third;
        this.text = text;
    }

    public int getFirstInt() {
        return this.firstInt;
    }

    public int getSecondInt() {
        return this.secondInt;
    }

    public int getThirdInt() {
        return this.thirdInt;
    }

    public String getText() {
        return this.text;
    }
}
