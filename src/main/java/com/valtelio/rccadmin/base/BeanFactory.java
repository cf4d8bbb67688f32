/*
 * Hands out shared objects by name from a Hashtable cache. Only "apiManager" is known: it is
 * created as an AsyncApiClient on first request and then reused. Any other name, or an exception
 * while creating it, ends in an UnsupportedClassVersionError naming the bean.
 */
package com.valtelio.rccadmin.base;

import com.valtelio.rccadmin.api.AsyncApiClient;

import java.util.Hashtable;
import java.util.Map;

public class BeanFactory {

    private static Map<String, Object> cache = new Hashtable<>();

    public static Object getBean(String beanName) {
        try {
            if ("apiManager".equals(beanName)) {
                Object obj = cache.get("apiManager");
                if (obj == null) {
                    obj = new AsyncApiClient();
                    cache.put("apiManager", obj);
                }
                return obj;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        throw new UnsupportedClassVersionError("Bean名称:" + beanName);
    }

}
