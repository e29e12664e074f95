/*
 * Holds a count and an index; the constructor takes count first, the reverse of the field order.
 */
package com.fenvetro.mobtr.api.io;

class Pair
{
   int index, count;


   Pair(int count, int index)
   {
      this.index = index;
      this.count = count;
   }
}
