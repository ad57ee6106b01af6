import com.example.sdes.SDES;

/**
 * Ejemplo de uso de SDES: recibe una llave de 10 bits y un texto, muestra K1 y K2 y cifra y
 * descifra el texto caracter por caracter.
 */
public class Ejemplo {
    // tablas estandar de S-DES como indices desde 0
    static int P10[] = {2, 4, 1, 6, 3, 9, 0, 8, 7, 5};
    static int P8[] = {5, 2, 6, 3, 7, 4, 9, 8};
    static int IP[] = {1, 5, 2, 0, 3, 7, 4, 6};
    static int EP[] = {3, 0, 1, 2, 1, 2, 3, 0};
    static int P4[] = {1, 3, 2, 0};

    public static void main(String args[])
    {
        if (args.length < 2) {
            System.out.println("uso: java -cp target/classes examples/Ejemplo.java <llave de 10 bits> <texto>");
            return;
        }
        String llave = args[0];
        String texto = args[1];

        //obtener las dos subllaves
        SDES sdes = new SDES(' ', llave, P10, P8, IP, EP, P4);
        String keys[] = sdes.obtenerLlaves(llave);
        System.out.println("K1: " + keys[0]);
        System.out.println("K2: " + keys[1]);

        //cifrar y descifrar cada caracter
        for (char c : texto.toCharArray()) {
            char cifrado = sdes.encriptar(c, keys);
            char descifrado = sdes.desencriptar(cifrado, keys);
            System.out.println(c + " " + bits(c) + " -> " + bits(cifrado) + " -> " + descifrado);
        }
    }

    //alinear el binario a 8 bits
    static String bits(char c)
    {
        return String.format("%8s", Integer.toBinaryString(c)).replace(' ', '0');
    }
}
