/*
 * Lets an OkHttp Cookie be saved with Java serialization by writing its fields by hand, because
 * both cookie fields are transient and so are skipped by default serialization. writeObject
 * streams the wrapped cookie's fields in a fixed order. readObject reads them back in that same
 * order and builds a new cookie into clientCookie. getCookie returns the rebuilt cookie when there
 * is one, and otherwise the cookie given to the constructor.
 */
package com.ixroro.business.network.util.store;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * A wrapper class around Cookie to make it serializable.
 *
 */
public class SerializableHttpCookie implements Serializable {
    /**
     * Cookie passed in when the wrapper is built; it is transient, so it is still null on a copy
     * made by deserialization.
     */
    private transient final Cookie cookie;
    /**
     * Filled only by readObject with the cookie rebuilt from the stream.
     */
    private transient Cookie clientCookie;

    public SerializableHttpCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Returns clientCookie after deserialization, otherwise the constructor's cookie.
     */
    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }

    /**
     * 序列化
     * @param out ObjectOutputStream
     * @throws IOException IOException
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The field order here is the stream format, so readObject must read the values in exactly
        // this order.
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    /**
     * 反序列化
     * @param in ObjectInputStream
     * @throws IOException            IOException
     * @throws ClassNotFoundException ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        builder = builder.expiresAt(expiresAt);
        // Host-only cookies have to go through hostOnlyDomain so that flag survives the round
        // trip; domain() would rebuild them as domain cookies.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        // The builder only sets flags to true, so a false value just keeps the builder unchanged.
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookie = builder.build();
    }
}
