/*
 * Builds the Spring MVC locale beans from the EnableLocaleMessage annotation attributes and from a
 * required LocaleMessageConfigure bean. setImportMetadata copies the attributes into fields, and
 * messageSource and localeChangeInterceptor read them later, so those methods depend on the import
 * metadata being set first. The locale resolver is left entirely to the configure bean.
 */
package kr.zenrevio.parking.core.config;

import kr.zenrevio.parking.core.config.annotation.EnableLocaleMessage;
import kr.zenrevio.parking.core.config.configure.LocaleMessageConfigure;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportAware;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.web.servlet.LocaleResolver;
import org.springframework.web.servlet.i18n.LocaleChangeInterceptor;

/**
 * 
 * 패키지 : kr.zenrevio.parking.core.config
 * 이름 : LocaleMessageConfig
 * 
 * 설명 : 클라이언트 로케일 설정을 구성한다.
 * 
 */
@Configuration
public class LocaleMessageConfig implements ImportAware {

	/*==============================
	 * autowired
	 *==============================*/
	@Autowired
	LocaleMessageConfigure configure;
	
	/*==============================
	 * private value
	 *==============================*/
	private String[] messageSourceBasenames;
	private String messageSourceEncoding;
	private Integer messageSourceCacheSeconds;
	private Boolean useLocaleChangeInterceptor;
	private String interceptorParamName;
	
	/**
	 * 
	 * 설명 : configure에서 세션 또는 쿠키 Adaptor를 사용하여 세션 또는 쿠키에 클라이언트의 로케일 설정을 할 수 있다.
	 * 
	 * @return LocaleResolver 세션 또는 쿠키에 로케일을 세팅할 수 있도록 Adaptor를 반환한다.
	 */
	@Bean
	public LocaleResolver localeResolver() {
		// The field is autowired as required, so startup fails unless some LocaleMessageConfigure
		// bean, such as a LocaleMessageConfigAdapter subclass, exists.
		return configure.createLocaleResolver();
	}
	
	/**
	 * 
	 * 설명 : 클라이언트 로케일에 맞도록 메세지 로딩
	 * 
	 * @return MessageSource 로케일 메세지 소스 리턴
	 */
    @Bean
    public MessageSource messageSource() {
    	
        ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();
        // The basenames follow ReloadableResourceBundleMessageSource rules. For example,
        // "classpath:messages/message" with a Korean locale looks for message_ko.properties before
        // falling back to message.properties.
        messageSource.setBasenames(messageSourceBasenames);
        messageSource.setDefaultEncoding(messageSourceEncoding);
        // The Integer is unboxed here. In Spring, a negative value caches the files forever and 0
        // rechecks them on every access.
        messageSource.setCacheSeconds(messageSourceCacheSeconds);
        
        return messageSource;
    }
    
	@Bean
	public LocaleChangeInterceptor localeChangeInterceptor() {
		
		LocaleChangeInterceptor localeChangeInterceptor = new LocaleChangeInterceptor();
	    // The parameter name is set before the flag is checked, so it only matters when the
	    // interceptor is returned.
	    localeChangeInterceptor.setParamName(interceptorParamName);
	    
	    // The Boolean is unboxed, which needs setImportMetadata to have run. When the flag is
	    // false, the method yields null instead of an interceptor.
	    if(useLocaleChangeInterceptor){
		    return localeChangeInterceptor;
	    }else{
	    	return null;
	    }
	}

	@Override
	public void setImportMetadata(AnnotationMetadata importMetadata) {
		
		// Each cast must match the type the annotation declares for that attribute (String[],
		// String, Integer, Boolean). A mismatch fails with a ClassCastException during import.
		this.messageSourceBasenames = (String[]) importMetadata.getAnnotationAttributes(EnableLocaleMessage.class.getName()).get("messageSourceBasenames");
		this.messageSourceEncoding = (String) importMetadata.getAnnotationAttributes(EnableLocaleMessage.class.getName()).get("messageSourceEncoding");
		this.messageSourceCacheSeconds = (Integer) importMetadata.getAnnotationAttributes(EnableLocaleMessage.class.getName()).get("messageSourceCacheSeconds");
		
		this.useLocaleChangeInterceptor = (Boolean) importMetadata.getAnnotationAttributes(EnableLocaleMessage.class.getName()).get("useLocaleChangeInterceptor");
		this.interceptorParamName = (String) importMetadata.getAnnotationAttributes(EnableLocaleMessage.class.getName()).get("interceptorParamName");
	}
}
