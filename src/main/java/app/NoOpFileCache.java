/*
 * Cache that stores nothing: reset and update do nothing, and fileFor always returns null.
 */
package app;

import java.io.File;

public class NoOpFileCache implements FileCache
{

    @Override
    public void reset() {}

    @Override
    public void update( CacheKey cache, FileCache.Writer reference ) {}

    @Override
    public File fileFor( CacheKey component )
    {
        return null;
    }
}
