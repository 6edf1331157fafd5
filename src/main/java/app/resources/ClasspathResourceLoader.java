package app.resources;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import ll.b_2;

/**
 * Loads files from the classpath with {@link Class#getResourceAsStream(String)};
 * logs a warning and returns {@code null} when the file is missing.
 */
public final class ClasspathResourceLoader implements b_2 {

    private static final Logger logger = Logger.getLogger(ClasspathResourceLoader.class.getName());

    @Override
    public InputStream a(String resourceFilePath) {
        // A path starting with "/" is resolved from the classpath root; a relative path is
        // resolved from this class's package.
        final InputStream resourceFileStream = ClasspathResourceLoader.class.getResourceAsStream(
                resourceFilePath
        );
        // A missing file is logged rather than thrown; callers get null and must check for it, and
        // must close the stream they do get.
        if (resourceFileStream == null) {
            logger.log(Level.WARNING, String.format("File %s not found", resourceFilePath));
        }
        return resourceFileStream;
    }

}
