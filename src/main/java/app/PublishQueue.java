package app;

import com.hivemq.client.mqtt.datatypes.MqttQos;

/**
 * Queues publish messages and hands them to their flows.
 */
class PublishQueue {

    private static final LogSink logger =
            LogSinks.forClass(PublishQueue.class);

    private final PublishSender sender;
    final FlowResolver callback;

    /**
     * QoS 0 messages wait in their own queue. They are only handed to their flows, never to the
     * sender.
     */
    private final IterableQueue<QueuedPublish>
            qos0Queue = new IterableQueue<>(32);
    private final IterableQueue<QueuedPublish>.Cursor qos0Iterator =
            qos0Queue.cursor();
    private final IterableQueue<QueuedPublish> queue =
            new IterableQueue<>(32);
    private final IterableQueue<QueuedPublish>.Cursor iterator = queue.cursor();
    private long messageId = 1;
    private int sequenceNumber;
    private int visitedCount;
    /**
     * pendingCount counts flows holding at least one queued message. It rises when retain()
     * returns 1 and falls when release() returns 0. visitedCount counts flows seen with nothing
     * requested in the current flush, and the scan stops once it reaches pendingCount.
     */
    private int pendingCount;

    PublishQueue(PublishSender sender, FlowResolver callback) {
        this.sender = sender;
        this.callback = callback;
    }

    /**
     * Add a message to the end of the QoS 0 queue.
     * If the queue already holds {@code qos0QueueSize} messages, the oldest one is dropped first.
     *
     * @param mqtt0Message Message to add.
     * @param qos0QueueSize Configured size of the QoS 0 queue.
     */
    void enqueueWithLimit(final QueuedPublish mqtt0Message, final int qos0QueueSize) {
        // The oldest message is dropped and each of its flows is released, so pendingCount stays
        // accurate.
        if (qos0Queue.size() >= qos0QueueSize) {
            logger.log("QoS 0 publish message dropped.");
            qos0Iterator.reset();
            final QueuedPublish mqtt0 = qos0Iterator.next();
            qos0Iterator.remove();
            for (NodeList.Node node = mqtt0.firstNode(); node != null;
                 node = ((FlowList.FlowNode) node).next()) {
                final PublishFlow publishListener = (PublishFlow) ((FlowList.FlowNode) node).flow();
                if (publishListener.release() == 0) {
                    pendingCount--;
                }
            }
        }
        prepare(mqtt0Message);
        // A message with no flows left, whether delivered at once or never routed, is not kept.
        if (!mqtt0Message.isEmpty()) {
            qos0Queue.add(mqtt0Message);
        }
    }

    /**
     * Add a message to the end of the queue if there is space.
     * The message goes straight to the sender if the queue is empty and the message is ready.
     *
     * @param mqttMessage Message to add.
     * @param maxQueueSize Maximum size of the queue.
     * @return true if the message was accepted.
     */
    boolean offer(final QueuedPublish mqttMessage, final int maxQueueSize) {
        // A full queue rejects the message before any flows are resolved or retained.
        if (queue.size() >= maxQueueSize) {
            return false;
        }
        messageId++;
        prepare(mqttMessage);
        // A message may bypass the queue only when nothing is queued ahead of it, which keeps
        // sender order.
        if (queue.isEmpty() && mqttMessage.isEmpty() && mqttMessage.isReady()) {
            sender.send(mqttMessage);
        } else {
            queue.add(mqttMessage);
        }
        return true;
    }

    private void prepare(final QueuedPublish mqttMessage) {
        callback.resolve(mqttMessage);
        if (mqttMessage.isEmpty()) {
            logger.logFormatted("No publish flow registered for {}.", mqttMessage.publish);
        }
        // Queued messages are offered to flows first, so older messages reach a flow before this
        // one.
        flush();
        for (NodeList.Node node = mqttMessage.firstNode(); node != null;
             node = ((FlowList.FlowNode) node).next()) {
            final PublishFlow publishListener = (PublishFlow) ((FlowList.FlowNode) node).flow();
            if (publishListener.retain() == 1) {
                pendingCount++;
            }
        }
        deliver(mqttMessage);
    }

    void flush() {
        // A new sequence number marks a new pass for requested(), and visitedCount restarts with
        // it.
        sequenceNumber++;
        visitedCount = 0;
        iterator.reset();
        while (iterator.hasNext()) {
            final QueuedPublish mqttMessage = iterator.next();
            deliver(mqttMessage);
            // Only the head may be removed and sent, so messages reach the sender in queue order.
            if (iterator.iterated() == 1 && mqttMessage.isEmpty() &&
                    mqttMessage.isReady()) {
                iterator.remove();
                sender.send(mqttMessage);
            } else if (visitedCount == pendingCount) {
                return; // every pending flow has been visited
            }
        }
        qos0Iterator.reset();
        while (qos0Iterator.hasNext()) {
            final QueuedPublish mqttMessage = qos0Iterator.next();
            deliver(mqttMessage);
            if (qos0Iterator.iterated() == 1 &&
                    mqttMessage.isEmpty()) {
                qos0Iterator.remove();
            } else if (visitedCount == pendingCount) {
                return; // every pending flow has been visited
            }
        }
    }

    private void deliver(final QueuedPublish mqttMessage) {
        // The loop continues from a removed node's next(), so removeNode must leave that link in
        // place.
        for (NodeList.Node node = mqttMessage.firstNode(); node != null;
             node = ((FlowList.FlowNode) node).next()) {
            final FlowList.FlowNode flowNode = (FlowList.FlowNode) node;
            final PublishFlow publishListener = (PublishFlow) flowNode.flow();
            if (publishListener.isDone()) {
                // the flow is done already, so the message is taken off it
                mqttMessage.removeNode(flowNode);
                if (publishListener.release() == 0) {
                    pendingCount--;
                }
                continue;
            }
            final long remainingStallDuration =
                    publishListener.requested(sequenceNumber);
            // A positive result means the flow takes the message now. Zero counts the flow as
            // visited, and a negative result does neither.
            if (remainingStallDuration > 0) {
                OutgoingPublish listener = mqttMessage.publish.toMessage();
                if (publishListener.needsCallback) {
                    // At-most-once publishes get an AtMostOnce callback. Other QoS levels get an
                    // AckCallback tied to this flow and message.
                    listener = listener.withCallback(
                            listener.qos() == MqttQos.AT_MOST_ONCE ?
                                    new AckCallback.AtMostOnce() :
                                    new AckCallback(publishListener, mqttMessage));
                }
                publishListener.emit(listener);
                mqttMessage.removeNode(flowNode);
                // If this was the last message the flow held, the flow is no longer pending and is
                // completed.
                if (publishListener.release() == 0) {
                    pendingCount--;
                    publishListener.complete();
                }
            } else if (remainingStallDuration == 0) {
                if (++visitedCount == pendingCount) {
                    return; // every pending flow has been visited
                }
            }
        }
    }
}
