/*
 * Parses a MessageType from either a CodedReader or a ByteString, using an extension registry;
 * both report malformed input through InvalidProtocolBufferException.
 */
package app;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public interface MessageParser<MessageType> {
    MessageType parseFrom(CodedReader content, ExtensionLookup extensionRegistry) throws InvalidProtocolBufferException;

    MessageType parseFrom(ByteString cache, ExtensionLookup extensionRegistry) throws InvalidProtocolBufferException;
}
