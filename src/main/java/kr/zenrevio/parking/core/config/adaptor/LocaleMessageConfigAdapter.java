/*
 * Abstract base for the required LocaleMessageConfigure bean. createLocaleResolver stays abstract,
 * so each subclass chooses the resolver that LocaleMessageConfig exposes as its localeResolver
 * bean.
 */
package kr.zenrevio.parking.core.config.adaptor;

import kr.zenrevio.parking.core.config.configure.LocaleMessageConfigure;

import org.springframework.web.servlet.LocaleResolver;

/**
 * 
 * 패키지 : kr.zenrevio.parking.core.config.adaptor
 * 이름 : LocaleMessageConfigAdapter
 * 
 * 설명 : external configure ( required )
 * 
 */
public abstract class LocaleMessageConfigAdapter implements LocaleMessageConfigure {

	@Override
	public abstract LocaleResolver createLocaleResolver();
}
