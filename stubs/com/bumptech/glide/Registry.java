// Stand-in for Glide's Registry: records every registered component in lists.
package com.bumptech.glide;

import app.core.TypeConverter;
import app.core.TypeFactory;
import app.core.TypeLoader;
import app.loader.LoaderEntry;
import app.loader.TypeEntry;
import app.loader.TypeTriple;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Registry {
    public final Parsers imageHeaderParserRegistry = new Parsers();
    public final List<Object[]> decoders = new ArrayList<>();
    public final List<Object[]> loaders = new ArrayList<>();
    public final List<Object> rewinders = new ArrayList<>();
    public final List<LoaderEntry> encoders = new ArrayList<>();
    public final List<TypeEntry> resourceEncoders = new ArrayList<>();
    public final List<TypeTriple> transcoders = new ArrayList<>();

    public static class Parsers {
        public final List<ImageHeaderParser> parsers = new ArrayList<>();
    }

    public void register(ImageHeaderParser parser) {
        synchronized (imageHeaderParserRegistry) {
            imageHeaderParserRegistry.parsers.add(parser);
        }
    }

    /**
     * An empty list comes back when no parser is registered, unlike Glide, which throws
     * NoImageHeaderParserException.
     */
    public List<ImageHeaderParser> getImageHeaderParsers() {
        synchronized (imageHeaderParserRegistry) {
            return new ArrayList<>(imageHeaderParserRegistry.parsers);
        }
    }

    public void append(k2.ResourceDecoder decoder, Class data, Class resource, String bucket) {
        decoders.add(new Object[]{bucket, data, resource, decoder});
    }

    public void append(Class data, TypeLoader encoder) {
        encoders.add(new LoaderEntry(data, encoder));
    }

    public void register(Class resource, TypeFactory encoder) {
        resourceEncoders.add(new TypeEntry(resource, encoder));
    }

    public void append(Class model, Class data, Object factory) {
        loaders.add(new Object[]{model, data, factory});
    }

    public void register(Object factory) {
        rewinders.add(factory);
    }

    public void register(Class resource, Class transcode, TypeConverter converter) {
        transcoders.add(new TypeTriple(resource, transcode, converter));
    }

    /**
     * Always swaps the GlideUrl-to-InputStream loader, where Glide's replace takes the model and
     * data classes as arguments.
     */
    public void replace(Object factory) {
        loaders.removeIf(e -> e[0] == q2.GlideUrl.class && e[1] == InputStream.class);
        append(q2.GlideUrl.class, InputStream.class, factory);
    }
}
