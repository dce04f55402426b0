<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="target" value="${pageContext.request.contextPath}${redirectUrl}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><meta http-equiv="refresh" content="3;url=<c:out value="${target}"/>"><title>이동</title></head>
<body>
<p><c:out value="${message}"/></p>
<p><a href="<c:out value="${target}"/>">이동</a></p>
</body>
</html>
