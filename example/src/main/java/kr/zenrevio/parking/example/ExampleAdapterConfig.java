/*
 * Registers the two adapter beans that parking-core's @Enable annotations look up. The exception
 * adapter keeps every inherited default, and the locale adapter changes only the LocaleResolver it
 * builds.
 */
package kr.zenrevio.parking.example;

import java.util.Locale;

import kr.zenrevio.parking.core.config.adaptor.CoreExceptionConfigAdapter;
import kr.zenrevio.parking.core.config.adaptor.LocaleMessageConfigAdapter;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.LocaleResolver;
import org.springframework.web.servlet.i18n.SessionLocaleResolver;

/**
 * 
 * 패키지 : kr.zenrevio.parking.example
 * 이름 : ExampleAdapterConfig
 * 
 * 설명 : parking-core 가 요구하는 adapter 하위 클래스를 빈으로 등록한다.
 * 
 */
@Configuration
public class ExampleAdapterConfig {

	@Bean
	public CoreExceptionConfigAdapter coreExceptionConfigAdapter() {
		// The empty body makes an anonymous subclass with no overrides, so this adapter runs on
		// the base class's behaviour unchanged.
		return new CoreExceptionConfigAdapter() { };
	}

	@Bean
	public LocaleMessageConfigAdapter localeMessageConfigAdapter() {
		return new LocaleMessageConfigAdapter() {
			@Override
			public LocaleResolver createLocaleResolver() {
				SessionLocaleResolver resolver = new SessionLocaleResolver();
				// Requests resolve to Korean in Korea until a session stores a locale of its own.
				resolver.setDefaultLocale(Locale.KOREA);
				return resolver;
			}
		};
	}
}
