/*
 * Validates a bean against constraints gathered per class. A BeanValidationInfo is built the first
 * time a class is validated and cached in a concurrent map for reuse by later calls. Beans whose
 * class has no constraints return at once without validation.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import beans.BeanValidationInfo;

public class BeanValidator {
    // One validation info per bean class, built on first use
    private static final Map<Class<?>, BeanValidationInfo<?>> validatorCache = new ConcurrentHashMap();

    private static BeanValidationInfo<?> getOrCreateValidator(Class<?> beanClass) throws KfsValidationException {
        if (validatorCache.containsKey(beanClass)) {
            return validatorCache.get(beanClass);
        }
        BeanValidationInfo validator = new BeanValidationInfo(beanClass);
        validatorCache.put(beanClass, validator);
        return validator;
    }

    public static <T> void validate(T input) throws KfsValidationException {
        // Null is rejected with KfsValidationException before the class lookup, since getClass
        // would fail on it.
        if (input == null) {
            throw new KfsValidationException("validate bean is null");
        }
        BeanValidationInfo<T> validator = (BeanValidationInfo) getOrCreateValidator(input.getClass());
        if (!validator.hasConstraints()) {
            return;
        }
        validator.validate(input);
    }
}
