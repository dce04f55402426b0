/*
 * Single-method hook that supplies the LocaleResolver to use.
 */
package kr.zenrevio.parking.core.config.configure;

import org.springframework.web.servlet.LocaleResolver;

public interface LocaleMessageConfigure {
    LocaleResolver createLocaleResolver();
}
