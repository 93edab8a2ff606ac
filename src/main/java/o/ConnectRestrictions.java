/*
 * Immutable value holding MQTT connect-time limits for each direction: receive and send maximums,
 * maximum packet sizes, topic alias maximums, and two flags requesting problem and response
 * information. DEFAULT supplies a preset instance. equals and hashCode cover all eight fields, and
 * toString labels the values as MqttConnectRestrictions.
 */
package o;

public class ConnectRestrictions implements Restrictions {
    /**
     * In constructor order the values are: receiveMaximum 65535, sendMaximum 65535,
     * maximumPacketSize and sendMaximumPacketSize 268435460, topicAliasMaximum 0,
     * sendTopicAliasMaximum 16, requestProblemInformation true, and requestResponseInformation
     * false.
     */
    public static final ConnectRestrictions DEFAULT = new ConnectRestrictions(65535, 65535, 268435460, 268435460, 0, 16, true, false);
    private final int maximumPacketSize;
    private final int receiveMaximum;
    private final boolean requestProblemInformation;
    private final boolean requestResponseInformation;
    private final int sendMaximum;
    private final int sendMaximumPacketSize;
    private final int sendTopicAliasMaximum;
    private final int topicAliasMaximum;

    /**
     * Values are stored as given with no range checks, so callers are responsible for passing
     * valid limits.
     */
    public ConnectRestrictions(int receiveMaximum, int sendMaximum, int maximumPacketSize, int sendMaximumPacketSize, int topicAliasMaximum, int sendTopicAliasMaximum, boolean requestProblemInformation, boolean requestResponseInformation) {
        this.receiveMaximum = receiveMaximum;
        this.sendMaximum = sendMaximum;
        this.maximumPacketSize = maximumPacketSize;
        this.sendMaximumPacketSize = sendMaximumPacketSize;
        this.topicAliasMaximum = topicAliasMaximum;
        this.sendTopicAliasMaximum = sendTopicAliasMaximum;
        this.requestProblemInformation = requestProblemInformation;
        this.requestResponseInformation = requestResponseInformation;
    }

    public int getReceiveMaximum() {
        return this.receiveMaximum;
    }

    public int getSendMaximum() {
        return this.sendMaximum;
    }

    public int getMaximumPacketSize() {
        return this.maximumPacketSize;
    }

    public int getSendMaximumPacketSize() {
        return this.sendMaximumPacketSize;
    }

    public int getTopicAliasMaximum() {
        return this.topicAliasMaximum;
    }

    public int getSendTopicAliasMaximum() {
        return this.sendTopicAliasMaximum;
    }

    public boolean isRequestProblemInformation() {
        return this.requestProblemInformation;
    }

    public boolean isRequestResponseInformation() {
        return this.requestResponseInformation;
    }

    /**
     * Lists every field as name=value pairs. toString wraps this text in braces.
     */
    private String describe() {
        return "receiveMaximum=" + this.receiveMaximum + ", sendMaximum=" + this.sendMaximum + ", maximumPacketSize=" + this.maximumPacketSize + ", sendMaximumPacketSize=" + this.sendMaximumPacketSize + ", topicAliasMaximum=" + this.topicAliasMaximum + ", sendTopicAliasMaximum=" + this.sendTopicAliasMaximum + ", requestProblemInformation=" + this.requestProblemInformation + ", requestResponseInformation=" + this.requestResponseInformation;
    }

    public String toString() {
        return "MqttConnectRestrictions{" + describe() + '}';
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectRestrictions)) {
            return false;
        }
        ConnectRestrictions other = (ConnectRestrictions) o;
        // A difference in any one of the eight fields makes the two objects unequal.
        if (this.receiveMaximum != other.receiveMaximum || this.sendMaximum != other.sendMaximum || this.maximumPacketSize != other.maximumPacketSize || this.sendMaximumPacketSize != other.sendMaximumPacketSize || this.topicAliasMaximum != other.topicAliasMaximum || this.sendTopicAliasMaximum != other.sendTopicAliasMaximum || this.requestProblemInformation != other.requestProblemInformation || this.requestResponseInformation != other.requestResponseInformation) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, the booleans through
        // Boolean.hashCode. Int overflow simply wraps. Objects equal under equals therefore always
        // hash alike.
        return (((((((((((((this.receiveMaximum * 31) + this.sendMaximum) * 31) + this.maximumPacketSize) * 31) + this.sendMaximumPacketSize) * 31) + this.topicAliasMaximum) * 31) + this.sendTopicAliasMaximum) * 31) + Boolean.hashCode(this.requestProblemInformation)) * 31) + Boolean.hashCode(this.requestResponseInformation);
    }
}
