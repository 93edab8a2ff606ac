/*
 * Hands out ProvidedService objects: getValue, instance and newInstance each construct a new one,
 * while create returns the single shared factory held by the nested Holder.
 */
package o;

public final class ServiceFactory implements ValueProvider {
   @Override
   public Object getValue() {
      return instance();
   }

   public static ServiceFactory create() {
      return ServiceFactory.Holder.get();
   }

   public static ProvidedService instance() {
      return newInstance();
   }

   public static ProvidedService newInstance() {
      return new ProvidedService();
   }

   static final class Holder {
      private static final ServiceFactory INSTANCE = new ServiceFactory();

      static ServiceFactory get() {
         return INSTANCE;
      }
   }
}
