/*
 * Holds the paging values of a list query. The three page values are fixed at construction, and
 * only the total count can be set afterwards.
 */
package kr.zenrevio.parking.core.data;

/**
 * 
 * 패키지 : kr.zenrevio.parking.core.data
 * 이름 : Paging
 * 
 * 설명 : 목록 조회의 현재 페이지, 페이지당 행 수, 블록당 페이지 수, 전체 건수를 담는다.
 * 
 */
public class Paging {
    private int nowPage;
    private int pageSize;
    private int blockSize;
    /**
     * Integer, so an unset total stays null, which is what both constructors leave.
     */
    private Integer totalCount;

    public Paging() { }

    public Paging(int nowPage, int pageSize, int blockSize) {
        this.nowPage = nowPage;
        this.pageSize = pageSize;
        this.blockSize = blockSize;
    }

    public int getNowPage() {
        return nowPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
