/*
 * Boots the example without web.xml. It gives the container one DispatcherServlet, mapped to /,
 * whose context is built from both example configuration classes.
 */
package kr.zenrevio.parking.example;

import org.springframework.web.servlet.support.AbstractAnnotationConfigDispatcherServletInitializer;

/**
 * 
 * 패키지 : kr.zenrevio.parking.example
 * 이름 : ExampleWebInitializer
 * 
 * 설명 : web.xml 없이 DispatcherServlet 을 "/" 에 등록한다.
 * 
 */
public class ExampleWebInitializer extends AbstractAnnotationConfigDispatcherServletInitializer {

	@Override
	protected Class<?>[] getRootConfigClasses() {
		// With no root context, every bean lives in the servlet context.
		return null;
	}

	@Override
	protected Class<?>[] getServletConfigClasses() {
		return new Class<?>[] {ExampleWebConfig.class, ExampleAdapterConfig.class};
	}

	@Override
	protected String[] getServletMappings() {
		return new String[] {"/"};
	}
}
