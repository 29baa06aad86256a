/*
 * Holds public static String fields, none of them final, so any code can reassign them. The fields
 * are single-character strings for letters, digits and some symbols, an email-matching regular
 * expression, and three groups declared without initializers that read as null until assigned. The
 * class has no methods. Its static initializer builds emailPattern and runs one more format call.
 */
package unnamed;

public class StringTable {
  /**
   * Each upper field holds the letter after its name's letter, from upperA = "B" through upperY =
   * "Z". No upper field holds "A", but lowerZ does.
   */
  public static String upperA = "B";
  
  public static String upperB = "C";
  
  public static String upperC = "D";
  
  public static String upperD = "E";
  
  public static String upperE = "F";
  
  public static String upperF = "G";
  
  public static String upperG = "H";
  
  public static String upperH = "I";
  
  public static String upperI = "J";
  
  public static String upperJ = "K";
  
  public static String upperK = "L";
  
  public static String upperL = "M";
  
  public static String upperM = "N";
  
  public static String upperN = "O";
  
  public static String upperO = "P";
  
  public static String upperP = "Q";
  
  public static String upperQ = "R";
  
  public static String upperR = "S";
  
  public static String upperS = "T";
  
  public static String upperT = "U";
  
  public static String upperU = "V";
  
  public static String upperV = "W";
  
  public static String upperW = "X";
  
  public static String upperX = "Y";
  
  public static String upperY = "Z";
  
  /**
   * digit1 to digit9 hold their own digit and digit0 holds "0". They are interleaved with the
   * lowercase fields.
   */
  public static String digit1 = "1";
  
  public static String lowerA = "a";
  
  public static String digit2 = "2";
  
  public static String lowerB = "b";
  
  public static String digit3 = "3";
  
  public static String lowerC = "c";
  
  public static String digit4 = "4";
  
  public static String lowerD = "d";
  
  public static String digit5 = "5";
  
  public static String lowerE = "e";
  
  public static String digit6 = "6";
  
  public static String lowerF = "f";
  
  public static String digit7 = "7";
  
  public static String lowerG = "g";
  
  public static String digit8 = "8";
  
  public static String lowerH = "h";
  
  public static String digit9 = "9";
  
  public static String lowerI = "i";
  
  public static String digit0 = "0";
  
  public static String lowerJ = "j";
  
  public static String percent = "%";
  
  public static String lowerK = "k";
  
  public static String caret = "^";
  
  public static String lowerL = "l";
  
  public static String ampersand = "&";
  
  public static String lowerM = "m";
  
  public static String hyphen = "-";
  
  public static String lowerN = "n";
  
  public static String dot = ".";
  
  public static String lowerO = "o";
  
  public static String underscore = "_";
  
  public static String lowerP = "p";
  
  public static String openBrace = "{";
  
  public static String lowerQ = "q";
  
  public static String space = " ";
  
  /**
   * From here the lower names run one letter behind their values: lowerR holds "s" through lowerY
   * holding "z". As a result, no field holds "r".
   */
  public static String lowerR = "s";
  
  public static String lowerS = "t";
  
  public static String lowerT = "u";
  
  public static String lowerU = "v";
  
  public static String lowerV = "w";
  
  public static String lowerW = "x";
  
  public static String lowerX = "y";
  
  public static String lowerY = "z";
  
  /**
   * lowerZ holds the uppercase "A".
   */
  public static String lowerZ = "A";
  
  /**
   * String.format with no arguments turns each %% into %, so the class matches a literal percent
   * sign. The pattern accepts 1 to 256 local characters, then @. After that come a domain label of
   * 1 to 65 characters and one or more dot-led labels of 1 to 26 characters each.
   */
  public static String emailPattern = String.format(
      "[a-zA-Z0-9\\+\\.\\_\\%%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+", new Object[0]);
  
  static {
    // The formatted result is not kept.
    String.format("[^\\d.]");
  }

  /**
   * Names that UserSessionManager reads for its built-in token and user id. They hold no value, so
   * for a reader who is not logged in the token joined from them is the text "null" repeated, which
   * the authorization header sends.
   */
  public static String A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z;

  /**
   * The lowercase single-letter names, like the uppercase ones above, start as null.
   */
  public static String a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;

  /**
   * Twelve names with a 0 suffix are declared, and all start as null.
   */
  public static String a0, b0, c0, d0, e0, g0, h0, i0, m0, n0, o0, q0;
}
