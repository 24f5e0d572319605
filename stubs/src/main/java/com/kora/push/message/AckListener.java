/*
 * Stand-in for the receipt listener of the vehicle command push library (com.kora.push, not to be
 * had): the one method that service/impl/command/AckListenerImpl implements.
 */
package com.kora.push.message;

/** Takes the receipt of a command sent to a vehicle, a JSON text with result, vin and eventId. */
public interface AckListener {

    void onAck(String resultAck);
}
