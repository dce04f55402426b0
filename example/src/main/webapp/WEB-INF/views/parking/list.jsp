<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="pc" uri="http://parking.zenrevio.kr/core/functions" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>주차 현황</title></head>
<body>
<h1>주차 현황</h1>
<p>로케일: <c:out value="${locale}"/></p>
<p>주차 시간 (${minutes}분): ${pc:transTimeDiff(minutes)}</p>
<p>페이지 ${result.paging.nowPage}, 페이지당 ${result.paging.pageSize}행, 블록당 ${result.paging.blockSize}페이지, 전체 ${result.paging.totalCount}건</p>
<table border="1">
    <tr><th>No</th><th>차량번호</th></tr>
    <c:forEach var="row" items="${result.list}">
    <tr><td>${row.no}</td><td><c:out value="${row.carNo}"/></td></tr>
    </c:forEach>
</table>
</body>
</html>
