/*
 * Turns a reflected service interface Method into an invokable ServiceMethod. Annotations are
 * parsed into ServiceMethodInfo first, then the generic return type is validated, and
 * ServiceMethodAdapter builds the result.
 */
package o;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

abstract class ServiceMethod<T> {
  abstract T invoke(Object[] args);

  static <T> ServiceMethod<T> parse(ServiceFactory serviceFactory, Method method) {
    ServiceMethodInfo methodAnnotations = ServiceMethodInfo.parse(serviceFactory, method);
    Type responseType = method.getGenericReturnType();
    // Rejects return types holding a type variable or wildcard, such as List<T>, and then void.
    // Both checks run after annotation parsing, so annotation errors surface first.
    if (MethodValidator.containsTypeVariable(responseType)) {
      throw MethodValidator.error(
          method, "Method return type must not include a type variable or wildcard: %s", responseType);
    }
    if (responseType == void.class) {
      throw MethodValidator.error(method, "Service methods cannot return void.");
    }
    return ServiceMethodAdapter.create(serviceFactory, method, methodAnnotations);
  }
}
