<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>오류</title></head>
<body>
<h1>오류: <c:out value="${exception}"/></h1>
<p><c:out value="${message}"/></p>
</body>
</html>
