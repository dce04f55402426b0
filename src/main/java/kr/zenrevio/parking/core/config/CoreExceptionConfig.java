/*
 * Reads view names and model-attribute names from the EnableCoreExceptionAdvice annotation on the
 * importing class and keeps them in protected fields for subclasses to use. Spring calls
 * setImportMetadata when this configuration is imported through that annotation, so these fields
 * are empty until that has happened. The optional configure bean is injected, but nothing in this
 * class reads it.
 */
package kr.zenrevio.parking.core.config;

import kr.zenrevio.parking.core.config.annotation.EnableCoreExceptionAdvice;
import kr.zenrevio.parking.core.config.configure.CoreExceptionConfigure;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportAware;
import org.springframework.core.type.AnnotationMetadata;

/**
 * 
 * 패키지 : kr.zenrevio.parking.core.config
 * 이름 : CoreExceptionConfig
 * 
 * 설명 : 컨피규레이션 구성에 꼭 필요한 옵션만 제공한다.
 * 
 */
@Configuration
public class CoreExceptionConfig implements ImportAware {

	/*==============================
	 * autowired
	 *==============================*/
	@Autowired(required = false)
	CoreExceptionConfigure configure;
	
	/*==============================
	 * protected value
	 *==============================*/
	protected String jsonViewName;
	protected String errorViewName;
	protected String redirectViewName;
	protected String returnExceptionName;
	protected String returnCauseName;
	protected String returnMessageName;
	
	/**
	 * Each value is looked up on the importing class's annotation by attribute name. Spring
	 * returns null from getAnnotationAttributes when that annotation is absent, so each line here
	 * would then throw a NullPointerException.
	 */
	@Override
	public void setImportMetadata(AnnotationMetadata importMetadata) {
		
		// The casts require each attribute to be declared as a String. A subclass uses these
		// values as view names and model keys.
		this.jsonViewName = (String)importMetadata.getAnnotationAttributes(EnableCoreExceptionAdvice.class.getName()).get("jsonViewName");
		this.errorViewName = (String)importMetadata.getAnnotationAttributes(EnableCoreExceptionAdvice.class.getName()).get("errorViewName");
		this.redirectViewName = (String)importMetadata.getAnnotationAttributes(EnableCoreExceptionAdvice.class.getName()).get("redirectViewName");
		this.returnExceptionName = (String)importMetadata.getAnnotationAttributes(EnableCoreExceptionAdvice.class.getName()).get("returnExceptionName");
		this.returnCauseName = (String)importMetadata.getAnnotationAttributes(EnableCoreExceptionAdvice.class.getName()).get("returnCauseName");
		this.returnMessageName = (String)importMetadata.getAnnotationAttributes(EnableCoreExceptionAdvice.class.getName()).get("returnMessageName");
	}
}
