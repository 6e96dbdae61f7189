/*
 * Starts the Spring Boot application either from main or, when deployed as a WAR in a servlet
 * container, through configure, which registers this same class as the configuration source.
 */
package org.bratedex;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

/**
 *    项目的启动类
 */

@SpringBootApplication
public class JCoreApplication extends SpringBootServletInitializer {

	public static void main(String[] args) {
		
		SpringApplication.run(JCoreApplication.class, args);
		
	}
    @Override  
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application) 
    {  
        return application.sources(JCoreApplication.class);  
    }  
}
