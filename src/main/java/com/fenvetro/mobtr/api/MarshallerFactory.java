/*
 * Finds and instantiates the marshaller factory implementation by class name. The name comes from
 * a system property when that is set. Otherwise it is the first line of a service resource on the
 * classpath, and failing both it is a fixed default class. Every call to getInstance builds a new
 * instance by reflection. Subclasses provide newSession, which turns parameters into a Marshaller.
 */
package com.fenvetro.mobtr.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class MarshallerFactory {
    /**
     * Class object for this type, filled on first use and used only to locate the service
     * resource.
     */
    static Class factoryClass;

    public static MarshallerFactory getInstance() {
        String s = System.getProperty("com.fenvetro.mobtr.api.MobileSessionMarshallerFactory");
        if (s == null) {
            Class factory = factoryClass;
            if (factoryClass == null)
                try {
                    factory = factoryClass = Class.forName("com.fenvetro.mobtr.api.MarshallerFactory");
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                }

            // the first line of the service file names the factory implementation
            InputStream inputstream = factory.getResourceAsStream("/META-INF/services/com.fenvetro.mobtr.api.MobileSessionMarshallerFactory");
            // Without the resource, s stays null and the default class is chosen below.
            if (inputstream != null)
                try {
                    try {
                        BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream));
                        // Only the first line is read, and it is used untrimmed. An empty file
                        // makes readLine return null, which also leads to the default.
                        s = bufferedreader.readLine();
                    } finally {
                        inputstream.close();
                    }
                } catch (IOException ioexception) {
                    // I/O and reflection failures surface as ExceptionInInitializerError carrying
                    // the cause's text rather than as checked exceptions.
                    throw new ExceptionInInitializerError(ioexception.toString());
                }
        }
        try {
            if (s == null)
                s = "com.fenvetro.mobtr.api.io.DefaultMarshallerFactory";
            // The named class needs an accessible no-argument constructor, and it must be a
            // MarshallerFactory or the cast throws ClassCastException.
            return (MarshallerFactory) Class.forName(s).newInstance();
        } catch (InstantiationException instantiationexception) {
            throw new ExceptionInInitializerError(instantiationexception.toString());
        } catch (IllegalAccessException illegalaccessexception) {
            throw new ExceptionInInitializerError(illegalaccessexception.toString());
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new ExceptionInInitializerError(classnotfoundexception.toString());
        }
    }

    public abstract Marshaller newSession(MarshallerParams marshallerparams) throws TransferException;
}
