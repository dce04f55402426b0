/*
 * Switches on parking-core's exception advice, locale messages, Tiles and eGov settings through
 * annotations, and scans kr.zenrevio.parking.example.web for controllers. @EnableLocaleMessage
 * builds the LocaleChangeInterceptor, which is injected here and added to the MVC interceptor
 * chain during setup. The jsonView bean and BeanNameViewResolver work as a pair: any handler or
 * error path that returns the view name jsonView is resolved by bean name to the Jackson view.
 */
package kr.zenrevio.parking.example;

import kr.zenrevio.parking.core.config.annotation.EnableCoreExceptionAdvice;
import kr.zenrevio.parking.core.config.annotation.EnableEgovFramework;
import kr.zenrevio.parking.core.config.annotation.EnableLocaleMessage;
import kr.zenrevio.parking.core.config.annotation.EnableTiles3;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.View;
import org.springframework.web.servlet.ViewResolver;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.servlet.i18n.LocaleChangeInterceptor;
import org.springframework.web.servlet.view.BeanNameViewResolver;
import org.springframework.web.servlet.view.json.MappingJackson2JsonView;

/**
 * 
 * 패키지 : kr.zenrevio.parking.example
 * 이름 : ExampleWebConfig
 * 
 * 설명 : parking-core 의 예외, 로케일, Tiles, 전자정부 설정을 켠다.
 *    adapter 빈은 ExampleAdapterConfig 에 둔다. 여기 두면 localeChangeInterceptor 와 서로를 기다려 기동이 실패한다.
 * 
 */
@Configuration
@EnableWebMvc
@EnableCoreExceptionAdvice
@EnableLocaleMessage(messageSourceBasenames = "classpath:message/message-exception")
@EnableTiles3(configLocations = "/WEB-INF/tiles/tiles.xml")
@EnableEgovFramework
@ComponentScan("kr.zenrevio.parking.example.web")
public class ExampleWebConfig implements WebMvcConfigurer {

	/*==============================
	 * autowired
	 *==============================*/
	@Autowired(required = false)
	LocaleChangeInterceptor localeChangeInterceptor;

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		// useLocaleChangeInterceptor = false 이면 빈이 null 이다.
		if(localeChangeInterceptor != null) {
			registry.addInterceptor(localeChangeInterceptor);
		}
	}

	/**
	 * The bean name comes from the method name, so renaming the method changes the view name that
	 * resolves to this view.
	 */
	@Bean
	public View jsonView() {
		return new MappingJackson2JsonView();
	}

	@Bean
	public ViewResolver beanNameViewResolver() {
		return new BeanNameViewResolver();
	}
}
