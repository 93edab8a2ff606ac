/*
 * Holds one of two branches, a TagOneValue or a TagTwoValue, and encodes it under explicit tag 2
 * for TagTwoValue and tag 1 otherwise. getInstance returns an existing instance unchanged, wraps a
 * DirectValue directly, picks the branch from a TaggedValue's tag number, and converts anything
 * else through TagOneValue.fromObject.
 */
package o;

public class TaggedChoice extends EncodableObject implements ChoiceType {
    private PrimitiveValue delegate;

    public static TaggedChoice getInstance(Object obj) {
        if (obj instanceof TaggedChoice) {
            return (TaggedChoice) obj;
        }
        if (obj instanceof DirectValue) {
            return new TaggedChoice((DirectValue) obj);
        }
        if (obj instanceof TaggedValue) {
            TaggedValue taggedValue = (TaggedValue) obj;
            if (taggedValue.getTagNumber() == 1) {
                return new TaggedChoice(TagOneValue.fromTagged(taggedValue));
            }
            // Any tag number other than 1, not only 2, is read as the second branch.
            return new TaggedChoice(TagTwoValue.fromTagged(taggedValue, true));
        }
        return new TaggedChoice(TagOneValue.fromObject(obj));
    }

    public TaggedChoice(TagOneValue value) {
        this.delegate = value;
    }

    public TaggedChoice(TagTwoValue value) {
        this.delegate = value;
    }

    @Override
    public PrimitiveObject toPrimitive() {
        PrimitiveValue value = this.delegate;
        if (value instanceof TagTwoValue) {
            return new ExplicitTaggedValue(true, 2, value);
        }
        return new ExplicitTaggedValue(true, 1, value);
    }
}
