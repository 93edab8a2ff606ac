/*
 * Offers a single static entry point, call. It finds the named method among the wrapper's
 * descriptors and dispatches it by descriptor type, synchronous or asynchronous. It throws when no
 * method has that name.
 */
package com.facebook.react.bridge;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Calls a Java module's method as React Native's bridge does, less its native half, which can't load
 * on the JVM: the module's JavaModuleWrapper lists its methods (failing on a type that the bridge
 * can't pass), an asynchronous method runs through its JavaMethodWrapper with the arguments in a
 * JavaOnlyArray, and a synchronous one, as the native half calls it, with each argument read from
 * that array by the letter of its signature, its value handed back as JavaScript receives it.
 */
public final class JsModuleCalls {
    private JsModuleCalls() {
    }

    public static Object call(NativeModule module, String name, Object... arguments) throws Exception {
        JavaModuleWrapper wrapper = new JavaModuleWrapper(null, new ModuleHolder(module));
        List<JavaModuleWrapper.MethodDescriptor> descriptors = wrapper.getMethodDescriptors();
        JavaOnlyArray jsArguments = JavaOnlyArray.of(arguments);
        // The index i is kept because the wrapper's private method list is built in the same order
        // as its descriptors, and the asynchronous path picks by it.
        for (int i = 0; i < descriptors.size(); i++) {
            JavaModuleWrapper.MethodDescriptor descriptor = descriptors.get(i);
            if (!descriptor.name.equals(name)) {
                continue;
            }
            if (BaseJavaModule.METHOD_TYPE_SYNC.equals(descriptor.type)) {
                // The signature is the return letter, a dot, then one letter per parameter, so
                // "v.SM" leaves "SM": a String and then a map.
                String parameters = descriptor.signature.substring(descriptor.signature.indexOf('.') + 1);
                // The signature, not the number of arguments passed, sets how many values are
                // read; too few arguments makes the array read fail.
                Object[] values = new Object[parameters.length()];
                for (int j = 0; j < values.length; j++) {
                    char type = parameters.charAt(j);
                    if (type == 'S') {
                        values[j] = jsArguments.getString(j);
                    } else if (type == 'M') {
                        values[j] = jsArguments.getMap(j);
                    } else {
                        // Only String and map parameters are handled; any other letter fails
                        // instead of passing a value of the wrong type.
                        throw new IllegalArgumentException("No reader here for the signature's " + type);
                    }
                }
                // A failure inside the method arrives wrapped in InvocationTargetException, as
                // reflection always does.
                return descriptor.method.invoke(module, values);
            }
            // JavaModuleWrapper.invoke(methodId, arguments), whose arguments are native.
            Field methods = JavaModuleWrapper.class.getDeclaredField("mMethods");
            // mMethods is private, hence setAccessible; the cast that follows is unchecked.
            methods.setAccessible(true);
            ((List<NativeModule.NativeMethod>) methods.get(wrapper)).get(i).invoke(null, jsArguments);
            // The asynchronous path always returns null.
            return null;
        }
        // Reached only when no descriptor has the name.
        throw new IllegalArgumentException(module.getName() + " has no method " + name);
    }
}
