package com.example.sdes;

/**
 * S-DES on a single char. Keys and blocks are Strings of '0'/'1'. The caller supplies the tables
 * as 0-based indexes: P10 with 10 entries, P8 with 8 entries from 0..9, IP with 8, EP with 8
 * entries from 0..3, and P4 with 4.
 */
public class SDES {
    private char textoPlano;
    private String llave;
    private int P8[];
    private int P10[];
    private int IP[];
    private int EP[];
    private int P4[];

    private String S0[][] = 
    {
        {"01", "00", "11", "10"},
        {"11", "10", "01", "00"},
        {"00", "10", "01", "11"},
        {"11", "01", "11", "10"}
    };

    private String S1[][] =
    {
        {"00", "01", "10", "11"},
        {"10", "00", "01", "11"},
        {"11", "00", "01", "00"},
        {"10", "01", "00", "11"}
    };


    public SDES(char textoPlano, String llave, int P10[], int P8[], int IP[], int EP[], int P4[])
    {
        this.textoPlano = textoPlano;
        this.llave = llave;
        this.P8 = P8;
        this.P10 = P10;
        this.IP = IP;
        this.EP = EP;
        this.P4 = P4;

    }

    
    public String encriptar()
    {
        String keys[] = obtenerLlaves(llave);
        return String.valueOf(encriptar(textoPlano, keys));
    }

    public char encriptar(int c, String keys[])
    {
        String caracterBinario = "";
        //convierte a un String con bits
        String temp = Integer.toBinaryString(c);
        //alinear el binario
        for (int i = 0; i < 8 - temp.length() ; i++) {
            caracterBinario += 0;
        }

        caracterBinario += temp;
        String permutacionInicial = PermutacionInicial(caracterBinario);
        String fK = fk(permutacionInicial, keys[0]);
        // swap entre las 2 mitades
        fK = fk(fK.substring(4, 8) + fK.substring(0, 4), keys[1]);
            // aplicar el IP -1 al resultado
            fK = inversoIP(fK);
            
            // The 8-bit result always lies in 0..255.
            return (char)Integer.parseInt(fK, 2);
    }

    public char desencriptar(int c,String keys[])
    {
        String llavesNuevas[] =  new String[2];
        llavesNuevas[0] = keys[1];
        llavesNuevas[1] = keys[0];
        // Decryption runs the same rounds with K1 and K2 swapped.
        return encriptar(c, llavesNuevas);
    }

    public String[] obtenerLlaves(String key)
    {
        String resultado[] = new String[2];
        String cambiado;

        //nueva llave generada
        cambiado = Permutacion10(key);
        //corrimiento a la izquierda
        cambiado = cambioIzquierda1(cambiado);
        //obtener primera llave con el P8
        resultado[0] = Permutacion8(cambiado);

        //segundo corrimiento con el resultado anterior 
        cambiado = cambioIzquierda2(cambiado);
        //agarrar desde la salida procesada(cambiado)


        resultado[1] = Permutacion8(cambiado);

        return resultado;
    }

    public String Permutacion10(String llave)
    {
        return permutar(llave, P10);
    }
    public String Permutacion8(String llave)
    {
        return permutar(llave, P8);
    }
    public String PermutacionInicial(String bits)
    {
        return permutar(bits, IP);
    }
    public String ExpandirPermutar(String bits)
    {
        return permutar(bits, EP);
    }
    public String Permutacion4(String bits)
    {
        return permutar(bits, P4);
    }

    public String cambioIzquierda1(String llave)
    {
        // Circular left shift by 1 of each 5-bit half.
        int posicion[] = {1,2,3,4,0,6,7,8,9,5};
        return permutar(llave,posicion);
    }
    public String cambioIzquierda2(String llave)
    {
        // This is applied to the already shifted key, so K2 comes from a total shift of 3 per
        // half.
        int posicion[] = {2,3,4,0,1,7,8,9,5,6};
        return permutar(llave,posicion);
    }



    //permutador de bits
    public String permutar(String bits, int[] posicion)
    {
        // The output length follows posicion, so one method both shrinks (P8) and expands (EP).
        char resultadoBits[] = new char[posicion.length];

        for (int i = 0; i < posicion.length; i++) {
            resultadoBits[i] = bits.charAt(posicion[i]);
        }
        return new String(resultadoBits);
    }

    //algoritmo Fk

    public String fk(String bloque, String subLlave)
    {
        //obtener la parte izquierda y derecha del bloque completo de 8 bits
        String primeros4 = bloque.substring(0,4);
        String segundos4 = bloque.substring(4,8);

        //permutador de expansion
        String fK = ExpandirPermutar(segundos4);

        // se realiza xor
        fK = xor(fK, subLlave);

        // enviar al generador de las matrices
        fK = funcionF(fK.substring(0,4),0) + funcionF(fK.substring(4,8),1);

        // se realiza el permutador de 4 bits
        fK = Permutacion4(fK);

        // xor con el resultado y los primeros 4 bits
        fK = xor(primeros4, fK);
        
        // The right half passes through unchanged, and only the left half is mixed.
        return fK + segundos4;
    }
    
    private String xor(String comparador, String llave)
    {
        String resultado = "";
        // The length comes from the first argument, so llave must be at least as long.
        for (int i = 0; i < comparador.length(); i++) {
            if(comparador.charAt(i) == llave.charAt(i))
            {
                resultado += "0";
            }
            else{
                resultado += "1";
            }
        }

        return resultado;
    }

    public String inversoIP(String textoCifrado)
    {
        //permutador IP -1: aplica la inversa del IP
        char resultadoBits[] = new char[IP.length];
        for (int i = 0; i < IP.length; i++) {
            // Bit i goes back to position IP[i], which undoes permutar with IP. This only works if
            // IP is a permutation of 0..7.
            resultadoBits[IP[i]] = textoCifrado.charAt(i);
        }
        return new String(resultadoBits);
    }

    public String funcionF(String bits, int matriz)
    {
        //se cogen los bit para conformar las filas y columnas, se convierte de binario a int
        int fila = Integer.valueOf(Character.toString(bits.charAt(0)) + Character.toString(bits.charAt(3)), 2);
        int columna = Integer.valueOf(Character.toString(bits.charAt(1)) + Character.toString(bits.charAt(2)), 2);

        //se elige la matriz S segun el valor recibido
        switch(matriz)
        {
            case 0:
            return S0[fila][columna];

            case 1: return S1[fila][columna];
        }


        // Reached for any matriz other than 0 or 1.
        return "";
    }


    
}
