package butterknife;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Stand-in for ButterKnife (com.jakewharton:butterknife, not served here): bind fills each @BindView
 * field of a view, declared on its class or a superclass, with its child of that id, and fails when
 * no such child exists, as the generated binders do for required views.
 */
public final class ButterKnife {
    private ButterKnife() {
    }

    /**
     * This stub returns nothing and reads the annotations by reflection, where ButterKnife's bind
     * uses a generated binding class and returns an Unbinder.
     */
    public static void bind(View target) {
        for (Class<?> type = target.getClass(); type != null && type != View.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                BindView bindView = field.getAnnotation(BindView.class);
                if (bindView == null) {
                    continue;
                }
                View view = target.findViewById(bindView.value());
                if (view == null) {
                    throw new IllegalStateException("Required view with id " + bindView.value() + " for field '" + field.getName() + "' was not found");
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
