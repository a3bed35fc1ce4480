package h.b.c;

// Stand-in for androidx.appcompat.app.AppCompatActivity under its shrunk name h.b.c.j_2; the real
// name's stand-in does the work.

public class j_2 extends androidx.appcompat.app.AppCompatActivity {
}
