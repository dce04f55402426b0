/*
 * Declares an empty public class that has no fields or methods.
 */
package kr.zenrevio.parking.core.message;

public class CustomMessage {
}
