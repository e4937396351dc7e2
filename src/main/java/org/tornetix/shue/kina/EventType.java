package org.tornetix.shue.kina;

/**
 * Events that an intent can send to the activity's listeners, by id (the extra "rci").
 */
public enum EventType {
    NONE(0), NOTIFICATION(1), PROMOTION(2);

    private final int id;

    EventType(int id) {
        this.id = id;
    }

    public static EventType fromId(int id) {
        for (EventType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        // Unknown ids, e.g. 7, give NONE instead of throwing.
        return NONE;
    }
}
