/*
 * Pairs a list of results with its Paging so both travel together. setTotalCount creates a Paging
 * when none is set yet, and addPaging carries the existing total count onto a replacement Paging.
 */
package kr.zenrevio.parking.core.data;

import java.util.List;

public class ListResult<T> {
    private Paging paging;
    private List<T> list;

    public ListResult() { }

    public ListResult(Paging paging) {
        this.setPaging(paging);
    }

    /**
     * A missing Paging is created first so the count is not dropped.
     */
    public void setTotalCount(Integer totalCount) {
        if (paging != null) {
            paging.setTotalCount(totalCount);
        } else {
            paging = new Paging();
            paging.setTotalCount(totalCount);
        }
    }

    public Paging getPaging() {
        return paging;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    /**
     * Unlike setPaging, this copies the previously recorded total count onto the incoming Paging
     * before replacing it, and returns this for chaining. The argument must be non-null whenever a
     * Paging already exists.
     */
    public ListResult<T> addPaging(final Paging paging) {
        if(this.paging != null) {
            paging.setTotalCount(this.paging.getTotalCount());
        }
        this.paging = paging;
        return this;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

}
