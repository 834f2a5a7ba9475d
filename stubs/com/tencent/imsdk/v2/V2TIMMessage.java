// Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose native library cannot load on the JVM:
// the members the app calls. Logins and C2C text messages are kept in this process.
package com.tencent.imsdk.v2;

/** A text message between two users. */
public class V2TIMMessage {

    private final String sender;
    private final String userId;
    private final String text;
    private final long timestamp;

    V2TIMMessage(String sender, String userId, String text, long timestamp) {
        this.sender = sender;
        this.userId = userId;
        this.text = text;
        this.timestamp = timestamp;
    }

    public String getSender() { return sender; }
    public String getUserID() { return userId; }
    public String getText() { return text; }
    /**
     * Milliseconds from the local clock here; the SDK's message timestamp is in seconds.
     */
    public long getTimestamp() { return timestamp; }
}
