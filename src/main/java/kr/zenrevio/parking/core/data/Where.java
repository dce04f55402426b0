package kr.zenrevio.parking.core.data;

import java.util.HashMap;

/**
 * A named map type. The serialVersionUID is declared because HashMap is Serializable.
 */
public class Where extends HashMap<String, Object> {
    private static final long serialVersionUID = -7549051984551160997L;
}
