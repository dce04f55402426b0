/*
 * Paging preset that passes 15 and 10 to the parent with the given page.
 */
package kr.zenrevio.parking.core.data;

public class Paging15 extends Paging {
    public Paging15(int nowPage) {
        super(nowPage, 15, 10);
    }
}
