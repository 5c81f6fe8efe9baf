// Stand-in for cursedfate's CursedfateModVariables.
package cursedfate.network;

public class CursedfateModVariables {
	public static final Class<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = PlayerVariables.class;

	public static class PlayerVariables {
		public String Technique;
		public boolean SimpleDomain;
		public int syncs;

		/**
		 * Only counts calls here; the real method sends the values to clients.
		 */
		public void syncPlayerVariables(Object entity) {
			syncs++;
		}
	}
}
