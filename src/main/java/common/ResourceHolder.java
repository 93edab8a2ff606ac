package common;

/** A holder of one kind of resource, which CoreModule provides. */
public interface ResourceHolder<T> {
}
