/*
 * Pairs each constant with a one-letter string code and a boolean, so either form can be read from
 * one value.
 */
package kr.zenrevio.parking.core.data.type;

public enum UseYn {
    YES("Y", true),
    NO("N", false);

    private final String value;
    private final boolean status;

    UseYn(String value, boolean status) {
        this.status = status;
        this.value = value;
    }

    public boolean getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }
}
