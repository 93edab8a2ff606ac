package common;

public class NetscapeRevocationUrl extends DerIa5String
{
    public NetscapeRevocationUrl(final Ia5String ia5String) {
        // Keeps only the string value of the given IA5 string, not the object itself.
        super(ia5String.getString());
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("NetscapeRevocationURL: ");
        sb.append(this.getString());
        return sb.toString();
    }
}
