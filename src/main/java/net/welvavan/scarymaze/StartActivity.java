package net.welvavan.scarymaze;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

//launcher activity that shows the home screen
public class StartActivity extends FragmentActivity {

	//package used to look up the stage images by name
	public static final String PACKAGE_NAME = "net.welvavan.scarymaze";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Only on a fresh start. After a restore the fragment manager brings back the HomeFragment
		// itself, and adding one again would stack a second.
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new HomeFragment()).commit();
	}
}
