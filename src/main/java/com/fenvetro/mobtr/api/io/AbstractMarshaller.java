/*
 * Writes a batch of objects as a one-byte count followed by each object, and reads such a batch
 * back, leaving the encoding of each object to subclasses through writeObject and readObject. The
 * constructor lets subclasses wrap the given counting streams once. After that, each write or read
 * only repoints the bottom of that wrapper chain at the caller's stream, so the chain is state
 * shared by every call on one instance.
 */
package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ElementSequence;

public abstract class AbstractMarshaller implements Marshaller
{
   private final MarshallerParams settings;
   private final CountingOutputStream writer;
   private final CountingInputStream reader;


   protected AbstractMarshaller(MarshallerParams settings, CountingInputStream in, CountingOutputStream out)
   {
      // wrapOutput runs before wrapInput, and both run before any subclass field is set, so
      // overrides can rely only on their arguments. An IOException from either is rethrown as
      // IllegalArgumentException.
      try {
         this.settings = settings;
         writer = wrapOutput(settings, out);
         reader = wrapInput(settings, in);
      }
      catch (IOException ex) {
         throw new IllegalArgumentException(ex.toString());
      }
   }


   @Override
   public MarshallerParams getParams()
   {
      return settings;
   }

   @Override
   public void write(ElementSequence list, OutputStream os) throws IOException
   {
      int count = list.size();
      // An empty list writes nothing, not even a zero count, so a reader of that stream hits end
      // of stream and returns 0.
      if (count == 0)
         return;

      // The count goes out as one byte through write(int), so it must fit in 0 to 255.
      if (count > 0xFF)
         throw new IllegalArgumentException("Too many objects: " + count);

      writer.setOutput(os);
      writer.write(count);

      for (int i = 0; i < count; i++)
         writeObject(list.elementAt(i), writer);
      writer.flush();
   }

   @Override
   public int read(ElementSequence target, InputStream is) throws IOException
   {
      reader.setInput(is);
      int count = reader.read();
      // A result of -1 means end of stream and is treated as an empty batch.
      if (count < 0)
         return 0;

      for (int i = 0; i < count; i++)
         target.appendElement(readObject(reader));
      // finish runs down the wrapper chain after the last object, so layers such as decryption can
      // reject leftover data.
      reader.finish();
      return count;
   }

   /**
    * By default the stream is kept as given; overrides may wrap it, and the returned stream is the
    * one write and read use.
    */
   protected CountingInputStream wrapInput(MarshallerParams params, CountingInputStream is) throws IOException
   {
      return is;
   }

   protected CountingOutputStream wrapOutput(MarshallerParams params, CountingOutputStream os) throws IOException
   {
      return os;
   }

   protected abstract void writeObject(Object message, CountingOutputStream os) throws IOException;

   protected abstract Object readObject(CountingInputStream is) throws IOException;
}
