package o

/**
 * Emits every item of the flow that [transform] makes from a value.
 */
public class ItemSelectionTransform<T, R>(
    private val transform: suspend (T) -> AdapterViewBindingAdapter.OnItemSelected<R>
) : suspend (AdapterViewBindingAdapter.OnNothingSelected<R>, T) -> Unit {
    public override suspend fun invoke(collector: AdapterViewBindingAdapter.OnNothingSelected<R>, value: T) {
        // transform runs once per value; its result goes to values with the same collector.
        AdapterViewBindingAdapter.OnItemSelectedComponentListener.values(collector, transform(value))
    }
}
