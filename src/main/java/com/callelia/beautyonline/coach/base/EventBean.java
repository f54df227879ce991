package com.callelia.beautyonline.coach.base;

/**
 * An event handed to the observers: its type, the id of what raised it and what it carries.
 */
public class EventBean {
    private int type;
    private int eventId;
    private Object obj;

    public EventBean(int type, int eventId, Object obj) {
        this.type = type;
        this.eventId = eventId;
        this.obj = obj;
    }

    public int getType() {
        return type;
    }

    public int getEventId() {
        return eventId;
    }

    public Object getObj() {
        return obj;
    }
}
