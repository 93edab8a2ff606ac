package core

import kotlin.jvm.internal.Lambda

// Builds the view for a group of elements.
object MediaIdValuesLambda : Lambda<ElementView>(1), (Element) -> ElementView {

    /**
     * Throws ClassCastException when the element is not an ElementGroups.Group.
     */
    override fun invoke(it: Element): ElementView {
        return ElementViews.Factory.create(ElementLists.Builder.from(it as ElementGroups.Group))
    }
}
