/*
 * Checks that EventBusHelper.postEvent hands a message, as the very same object, to a subscriber
 * registered on the default EventBus.
 */
package com.valtelio.rccadmin.event.bus;

import static org.junit.Assert.assertSame;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusHelperTest {
    private EventMessage<Object> received;

    @Subscribe
    public void onEvent(EventMessage<Object> message) {
        received = message;
    }

    @Test
    public void postEventReachesSubscriber() {
        EventBus.getDefault().register(this);
        EventMessage<Object> message = new EventMessage<Object>(1001, "token");
        EventBusHelper.postEvent(message);
        // The assertion after unregistering can pass only if delivery already happened inside
        // postEvent, on this thread.
        EventBus.getDefault().unregister(this);
        assertSame(message, received);
    }
}
