package ms.bz.bd.c;

import com.bytedance.JProtect;
import com.ixvomex.same.walk.CV;

// Class, package and native method names are kept because the native library binds to them.
@JProtect
public class o4 {

    public static native Object a(int a,int b,long c,String m,Object p);

    /**
     * Forwards all five arguments unchanged to CV.a rather than the native a.
     */
    public static  Object invoke(int a,int b,long c,String m,Object p){
        return CV.a(a,b,c,m,p);
    }

}
