/*
 * Holds the app's C2D_MESSAGE permission name as a constant, nested as Manifest.permission.
 */
package app.meltatia.com.br.redacaoenemagentesinterventores;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE="app.meltatia.com.br.redacaoenemagentesinterventores.permission.C2D_MESSAGE";
    }
}
