package app.text;

import kotlin.jvm.internal.Intrinsics;

public class StringUtilsKt extends StringUtilsBase
{
     // Bit 2 of the mask marks a defaulted start index, which then begins at 0.
     public static int indexOfChar(String _this, char ch, int startIndex, int mask)
     {
          // A negative start acts as 0; a start past the end returns -1.
          return _this.indexOf(ch, (mask & 2) != 0 ? 0 : startIndex);
     }

     // Returns the part after the last '.', or the whole string when it has none.
     public static String substringAfterLast(String _this)
     {
          Intrinsics.checkNotNullParameter(_this, "<this>");
          Intrinsics.checkNotNullParameter(_this, "missingDelimiterValue");
          // Empty input searches from -1, finds nothing and is returned as is.
          int lastIndex = _this.lastIndexOf('.', _this.length() - 1);
          if (lastIndex == -1)
          {
               return _this;
          }
          else
          {
               // "a.b.c" yields "c"; a trailing '.' yields an empty string.
               String substring = _this.substring(lastIndex + 1, _this.length());
               Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
               return substring;
          }
     }
}
