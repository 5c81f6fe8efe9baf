// Stand-in for cursedfate's CursedfateModVariables.
package cursedfate.network;

public class CursedfateModVariables {
	public static final Object PLAYER_VARIABLES_CAPABILITY = new Object();

	public static class PlayerVariables {
		public String Technique;
		public boolean SimpleDomain;
		public int syncs;

		public void syncPlayerVariables(Object entity) {
			syncs++;
		}
	}
}
